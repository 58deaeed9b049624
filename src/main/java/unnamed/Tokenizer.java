package unnamed;

///
/// Splits a text into tokens.
///
public interface Tokenizer {}
