package admodel

// One entry of a placement's ad list: source ("admob"), ad unit id, format ("kp", "ys", "cp") and
// sort value (highest is tried first).
data class AdConfig(val source: String, val adUnitId: String, val adType: String, val sort: Int)
