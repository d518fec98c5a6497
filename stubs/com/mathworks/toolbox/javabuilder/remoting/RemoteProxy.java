// Stand-in for the MATLAB Runtime's Java API: only what this component calls.
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Serves a component instance to other JVMs through its remote interface.
 */
public class RemoteProxy
{
    /**
     * Gives an exported remote object that forwards each call of <code>remoteInterface</code> to the
     * instance's method of the same name and parameter types; <code>dispose</code> also unexports it.
     * The instance's outputs are already Java types, so <code>convertOutputs</code> changes nothing.
     */
    public static Remote newProxyFor(final Object instance, Class<?> remoteInterface, boolean convertOutputs)
        throws RemoteException
    {
        Remote proxy = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(),
                                                       new Class<?>[] {remoteInterface}, (self, method, args) -> {
            try {
                return instance.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(instance, args);
            } catch (InvocationTargetException e) {
                throw new RemoteException(e.getCause().getMessage());
            } finally {
                if (method.getName().equals("dispose"))
                    UnicastRemoteObject.unexportObject((Remote) self, true);
            }
        });
        UnicastRemoteObject.exportObject(proxy, 0);
        return proxy;
    }
}
