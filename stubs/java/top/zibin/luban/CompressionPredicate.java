/*
 * Stand-in for Luban's filter (top.zibin.luban is not available): a path it rejects is not compressed.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
