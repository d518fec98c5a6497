// Stand-in for the MATLAB Runtime's Java API: only what this component calls.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the archive's files as resources beside the given class.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> c)
    {
        fClass = c;
    }

    public InputStream open(String fileName) throws IOException
    {
        return fClass.getResourceAsStream(fileName);
    }
}
