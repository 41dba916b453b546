package backad

import connectad.ConnectAdLoader

// Interstitial ads ("cp") for leaving the server list, loaded the same way as the connect ad.
class BackAdLoader : ConnectAdLoader()
