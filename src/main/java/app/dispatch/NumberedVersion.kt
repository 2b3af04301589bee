package app.dispatch

/** metadata/types/MetadataVersion.kt's name for BinaryVersion. */
typealias NumberedVersion = BinaryVersion
