// Stand-in for RxHttp's Progress (rxhttp.wrapper.entity), written from this app's calls.
package rxhttp.wrapper.entity;

/**
 * Download progress: {@code progress} is 0..100, {@code totalSize} in bytes (-1 when the server
 * does not tell the length).
 */
public class Progress {

    private final int progress;
    private final long totalSize;

    public Progress(int progress, long totalSize) {
        this.progress = progress;
        this.totalSize = totalSize;
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalSize() {
        return totalSize;
    }
}
