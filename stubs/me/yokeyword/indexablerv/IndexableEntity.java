/* Stand-in for indexablerecyclerview's IndexableEntity: an item of an indexed list, telling the text
 * its index letter comes from. */
package me.yokeyword.indexablerv;

/**
 * Item of an {@link IndexableAdapter}: rows are grouped under the first letter of this text.
 */
public interface IndexableEntity {
    /**
     * The library's interface also declares setters.
     */
    String getFieldIndexBy();
}
