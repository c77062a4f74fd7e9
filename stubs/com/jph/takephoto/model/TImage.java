// Stand-in for TakePhoto's image of a result (com.jph.takephoto.model): the taken or picked
// photo's original file path and its compressed copy's path.
package com.jph.takephoto.model;

public class TImage {

    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
