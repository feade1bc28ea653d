package parsers;

/**
 * Skype posts messaging-style notifications (every message with its sender), which the base
 * parser reads as they are.
 */
public class SkypeParser extends MessageParser {
}
