// Stand-in for the MATLAB Runtime's Java API: only what this component calls.
package com.mathworks.toolbox.javabuilder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Reads the archive's files from a folder.
 */
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    public InputStream open(String fileName) throws IOException
    {
        // Read whole, so the file can be extracted onto itself when the folder is also the
        // extract location.
        return new ByteArrayInputStream(Files.readAllBytes(new File(fPath, fileName).toPath()));
    }
}
