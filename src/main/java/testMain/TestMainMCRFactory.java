/*
 * Creates MWMCR runtime instances for this component's CTF archive, starting from default options
 * that extract the archive to a cache and read it through this class's class loader. The
 * no-argument factory passes those defaults to the options-taking one, which fills in the default
 * CTF source when the caller gave none before handing the options, component name and id to
 * MWMCR.newInstance.
 */
package testMain;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The factory provides a means of initializing
 * {@link MWMCR} instances associated with this component's CTF archive.
 */
public class TestMainMCRFactory
{
    private static final String sComponentId = "testMain_0C3F29A3BD1D8B71D2CF5EAD9359ED4A";
    private static final String sComponentName = "testMain";
    private static final MWComponentOptions sDefaultComponentOptions =
        new MWComponentOptions(new Object[] {
                                   MWCtfExtractLocation.EXTRACT_TO_CACHE,
                                   new MWCtfClassLoaderSource(TestMainMCRFactory.class)
                               } );
    // Private constructor to prevent instantiation
    private TestMainMCRFactory() 
    {
    }

    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        if (null == componentOptions.getCtfSource()) {
            // The source is set on a new options object built from the caller's, not on the
            // caller's own object.
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        
        return MWMCR.newInstance(
            componentOptions, TestMainMCRFactory.class, sComponentName, 
            sComponentId,  
            new int[]{9,1,0}
        );
    }
    
    public static MWMCR newInstance() throws MWException
    {
        return newInstance(sDefaultComponentOptions);
    }
}
