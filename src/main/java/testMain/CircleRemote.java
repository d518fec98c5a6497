package testMain;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * Remote interface for the <code>Circle</code> component.
 */
public interface CircleRemote extends Poolable
{
    /**
     * Provides the interface to the 
     * <code>testMain</code> MATLAB function.
     * @param nargout the number of objects to return from MATLAB
     * @param rhs the inputs to the function
     * @return an Array of length nargout containing the function outputs
     * @see Circle for more documentation.
     */
    public Object[] testMain( int nargout, Object ... rhs) throws RemoteException;
    



    /**
     * Frees remote resources associated with this remote object
     */
    public void dispose() throws RemoteException;
  
}
