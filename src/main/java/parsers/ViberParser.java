package parsers;

/**
 * Viber posts messaging-style notifications (every message with its sender), which the base
 * parser reads as they are.
 */
public class ViberParser extends MessageParser {
}
