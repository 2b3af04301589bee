package app.json

typealias JsonSerializer = json.JsonSerializer
