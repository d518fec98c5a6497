// Stand-in for the MATLAB Runtime's Java API: only what this component calls.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a component's archive (its MATLAB files) is read from.
 */
public interface MWCtfSource
{
    /**
     * Opens the named file of the archive.
     * @exception IOException The source does not hold the file.
     */
    InputStream open(String fileName) throws IOException;
}
