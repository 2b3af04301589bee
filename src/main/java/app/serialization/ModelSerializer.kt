package app.serialization

typealias ModelSerializer = json.JsonSerializer
