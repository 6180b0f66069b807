/*
 * Ordering direction with two values: ascending (ASC) or descending (DESC).
 */
package unnamed;

public enum SortOrder {
    ASC, DESC;
}
