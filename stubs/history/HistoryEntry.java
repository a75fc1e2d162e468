// Stand-in for an entry of an observed history list.
package history;

public class HistoryEntry {
}
