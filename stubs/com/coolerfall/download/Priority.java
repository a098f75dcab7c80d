// Stand-in for coolerfall Android-HttpDownloadManager (not served here): request priority.
package com.coolerfall.download;

/** Higher priorities are taken first from the manager's queue. */
public enum Priority {
    LOW, NORMAL, HIGH
}
