// Stand-in for the MATLAB Runtime's Java API: only what this component calls.
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's archive is read from and extracted to.
 */
public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;

    /**
     * @param options Any of an <code>MWCtfSource</code> and an <code>MWCtfExtractLocation</code>.
     */
    public MWComponentOptions(Object[] options)
    {
        for (Object option : options) {
            if (option instanceof MWCtfSource)
                fCtfSource = (MWCtfSource) option;
            else if (option instanceof MWCtfExtractLocation)
                fExtractLocation = (MWCtfExtractLocation) option;
        }
    }

    public MWComponentOptions(MWComponentOptions other)
    {
        fCtfSource = other.fCtfSource;
        fExtractLocation = other.fExtractLocation;
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
