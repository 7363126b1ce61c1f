// Stand-in for ExoPlayer 2's DataSource (not served at the 2.4 API this code calls); see README,
// "Stand-ins".
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSource {
    /** Reads the whole resource; an I/O failure or an error answer throws. */
    byte[] read(DataSpec dataSpec) throws IOException;

    interface Factory {
        DataSource createDataSource();
    }
}
