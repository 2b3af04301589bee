package checks

typealias ComponentChecks = NullChecks
