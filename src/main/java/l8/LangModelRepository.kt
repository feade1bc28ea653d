package l8

/**
 * The language repository under the package SpeechMainActivity imports it from.
 */
typealias LangModelRepository = repository.LangModelRepository
