package message

typealias MessageBuilder = messages.MessageBuilder
