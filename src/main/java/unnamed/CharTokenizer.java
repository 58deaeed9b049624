package unnamed;

///
/// Tokenizer over a text split at one separator character.
///
final class CharTokenizer implements Tokenizer
{
 final String text;
 final char separator;

 /**
  * Only stores the text and separator; no splitting happens here.
  */
 CharTokenizer(String text, char separator)
  { this.text = text;
    this.separator = separator; }
}
