package testMain;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The <code>Circle</code> class wraps the MATLAB function <code>testMain</code>.
 *
 * <p>When this class is instantiated, it allocates any necessary run-time
 * resources. Client programmers should <i>always</i> ensure that the <code>dispose()</code>
 * method of all instances of this class are called when they are no longer 
 * needed to ensure proper deallocation of those resources.
 */
public class Circle extends MWComponentInstance<Circle>
{
    /**
     * Keep track of all the live instances of Circle.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    
    
    /**
     * Component's function signatures
     */
    private static final MWFunctionSignature sTestMainSignature =
        new MWFunctionSignature(/* max outputs = */      1,
                                /* has varargout = */    false,
                                /* function name = */    "testMain",
                                /* max inputs = */       3,
                                /* has varargin = */     false);
    
    
    /** 
     * Internal constructor for <code>Circle</code> instance
     * @param mcr instance of <code>com.mathworks.toolbox.javabuilder.internal.MWMCR</code>
     * @exception MWException An error has occurred during the function call.
     */
    private Circle(MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(Circle.class) {
            sInstances.add(this);
        }
    }
    
    /**
     * Constructs a new instance of the <code>Circle</code> class.
     */
    public Circle() throws MWException
    {
        this(TestMainMCRFactory.newInstance());
    }
    
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        // The same path is used as both the archive source and the extraction target, so the
        // archive is read from that directory and extracted there if needed.
        return new MWComponentOptions(new Object[]{new MWCtfExtractLocation(path),
                                                   new MWCtfDirectorySource(path)});
    }
    
    /**
     * Constructs a new instance of the <code>Circle</code> class.
     * @param pathToComponentCTF Path to CTF to use with this component; this CTF
     * is extracted if necessary.
     * @exception MWException An error has occurred during the function call.
     */
    public Circle(String pathToComponentCTF) throws MWException
    {
        this(TestMainMCRFactory.newInstance(getPathToComponentOptions(pathToComponentCTF)));
    }
    
    /**
     * Constructs a new instance of the <code>Circle</code> class. This
     * instance will use the specified component options.
     * @param componentOptions Options to use with this component.
     * @exception MWException An error has occurred during the function call.
     */
    public Circle(MWComponentOptions componentOptions) throws MWException
    {
        this(TestMainMCRFactory.newInstance(componentOptions));
    }
    
    /**
     * Frees native resources associated with this object
     */
    public void dispose()
    {
        try {
            // The instance leaves sInstances in the finally block even when the runtime's dispose
            // throws, so a failed release is never retried by disposeAllInstances().
            super.dispose();
        } finally {
            synchronized(Circle.class) {
                sInstances.remove(this);
            }
        }
    }
  
    /**
     * Invoke the main entry point of the component.
     */
    public static void main(String[] args)
    {
        try {
            MWMCR mcr = TestMainMCRFactory.newInstance();
            // This runtime is made only for this call and is not added to sInstances, so it is
            // released here, not by disposeAllInstances(). If runMain throws, dispose is skipped.
            mcr.runMain( sTestMainSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
    
    /**
     * Destroys all instances of Circle.
     */
    public static void disposeAllInstances() {
        // The lock is taken again inside each dispose() call, which is allowed because Java
        // monitors are reentrant for the same thread.
        synchronized(Circle.class) {
            // Iterate over a copy, since dispose() removes the instance from sInstances
            Iterator<Disposable> it = new ArrayList<Disposable>(sInstances).iterator();
            while (it.hasNext())
                it.next().dispose();
            // The set is cleared after the loop, so it ends up empty even when an instance's
            // dispose() call leaves its entry behind.
            sInstances.clear();
        }
    }
    

    
    /**
     * Provides the interface for calling the <code>testMain</code> MATLAB function
     * where the first argument, a List of length nargout, receives the
     * output of the MATLAB function and the second argument, a List
     * of length nargin, specifies the input to the MATLAB function.
     *
     * @param lhs List of length nargout to receive outputs from the MATLAB function.
     * 
     * @param rhs List of length nargin to specify the inputs to the MATLAB function.
     *
     * @exception MWException An error has occurred during the function call.
     */
    public void testMain(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sTestMainSignature);
    }
    /**
     * Provides the interface for calling the <code>testMain</code> MATLAB function
     * where the first argument, an Object array of length nargout, receives the
     * output of the MATLAB function and the second argument, an Object array
     * of length nargin, specifies the input to the MATLAB function.
     *
     * @param lhs Array of length nargout to receive outputs from the MATLAB function.
     * 
     * @param rhs Array of length nargin to specify the inputs to the MATLAB function.
     *
     * @exception MWException An error has occurred during the function call.
     */
    public void testMain(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList gives fixed-size views over the arrays, so outputs written through lhs
        // land in the caller's array.
        fMCR.invoke(Arrays.asList(lhs),
                    Arrays.asList(rhs),
                    sTestMainSignature);
    }

    /**
     * Provides the interface for calling the <code>testMain</code> MATLAB function
     * where the first argument gives the number of outputs and the remaining
     * arguments specify the input to the MATLAB function.
     * This method will allocate and return the output of this function.
     *
     * @param nargout Number of outputs for the function
     *
     * @param rhs The inputs to the function.
     * @return Array of outputs to the function
     * @exception MWException An error has occurred during the function call.
     */
    public Object[] testMain(int nargout, Object... rhs) throws MWException
    {
        // This allocates nargout empty slots for the runtime to fill. A negative nargout throws
        // NegativeArraySizeException before any call is made.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sTestMainSignature),
                    sTestMainSignature);
        return lhs;
    }
}
