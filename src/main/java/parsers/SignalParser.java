package parsers;

/**
 * Signal posts messaging-style notifications (every message with its sender), which the base
 * parser reads as they are.
 */
public class SignalParser extends MessageParser {
}
