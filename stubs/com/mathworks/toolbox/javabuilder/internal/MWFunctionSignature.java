// Stand-in for the MATLAB Runtime's Java API: only what this component calls.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The name and argument counts of a component's MATLAB function.
 */
public class MWFunctionSignature
{
    final String fName;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs, boolean hasVarargin)
    {
        // The counts are checked by the MATLAB function itself when it runs.
        fName = name;
    }
}
