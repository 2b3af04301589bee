package serialization

typealias JsonSerializer = json.JsonSerializer
