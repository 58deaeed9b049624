package unnamed;

/**
 * A file on the memory card.
 */
public interface CardStorage
{
}
