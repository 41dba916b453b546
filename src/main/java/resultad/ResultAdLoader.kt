package resultad

import homead.HomeAdLoader

// Native ads ("ys") for the result screen, loaded the same way as the home screen's.
class ResultAdLoader : HomeAdLoader()
