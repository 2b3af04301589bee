package Y0

typealias b_2 = rxtext.TextChangeSource
