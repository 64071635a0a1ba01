/*
 * A trie node keyed by codepoint; the node reached by an entry's whole codepoint sequence holds
 * that entry.
 */
package unnamed;

import java.util.HashMap;

public class EmojiTrieNode
{
    final HashMap<Integer, EmojiTrieNode> children;
    EmojiMetadata metadata;

    public EmojiTrieNode(int capacity)
    {
        children = new HashMap<>(capacity);
    }

    // Inserts metadata along its codepoints start..end (inclusive)
    public void put(EmojiMetadata metadata, int start, int end)
    {
        EmojiTrieNode child = children.computeIfAbsent(metadata.codepointAt(start), codepoint -> new EmojiTrieNode(1));
        if (end > start)
        {
            child.put(metadata, start + 1, end);
        }
        else
        {
            child.metadata = metadata;
        }
    }
}
