// Stand-in for the MATLAB Runtime's Java API: only what this component calls.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
 * A component's remote interface, served to other JVMs over RMI.
 */
public interface Poolable extends Remote
{
}
