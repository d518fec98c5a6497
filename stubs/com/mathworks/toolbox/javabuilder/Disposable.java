// Stand-in for the MATLAB Runtime's Java API: only what this component calls.
package com.mathworks.toolbox.javabuilder;

/**
 * An object whose run-time resources are released by <code>dispose()</code>.
 */
public interface Disposable
{
    void dispose();
}
