// Stand-in for the MATLAB Runtime's Java API: only what this component calls.
// It runs the component's MATLAB code with GNU Octave (octave-cli), one process a call.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A runtime instance on a component's extracted archive.
 */
public class MWMCR
{
    /** Starts each output line that <code>invoke</code> reads back. */
    private static final String sOutputMark = "\001";

    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /**
     * Extracts the component's MATLAB file <code>name.m</code> from the options' source into
     * their extract location.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> c, String name, String id, int[] version)
        throws MWException
    {
        File folder = options.getExtractLocation().getFolder(id);
        String fileName = name + ".m";
        try (InputStream in = options.getCtfSource().open(fileName)) {
            folder.mkdirs();
            Files.copy(in, new File(folder, fileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new MWException("Cannot extract " + fileName + ": " + e);
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with <code>lhs.size()</code> outputs and sets each into <code>lhs</code>
     * as a column-major <code>double[]</code>.
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        String expression = "o = cell(1, " + lhs.size() + "); [o{:}] = " + call(signature, rhs) + ";"
            + " for k = 1:" + lhs.size() + ", printf('" + sOutputMark + "'); printf(' %.17g', o{k}); printf('\\n'); end";
        int k = 0;
        for (String line : octave(expression)) {
            if (line.startsWith(sOutputMark))
                lhs.set(k++, Arrays.stream(line.substring(sOutputMark.length()).trim().split(" "))
                    .filter(s -> !s.isEmpty()).mapToDouble(Double::parseDouble).toArray());
        }
    }

    /**
     * Calls the function on the command-line strings and prints what it displays.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        for (String line : octave(call(signature, Arrays.asList((Object[]) args))))
            System.out.println(line);
    }

    public void dispose()
    {
        fDisposed = true;
    }

    private static String call(MWFunctionSignature signature, List rhs)
    {
        List<String> args = new ArrayList<String>();
        for (Object arg : rhs) {
            if (arg instanceof String)
                args.add("'" + ((String) arg).replace("'", "''") + "'");
            else if (arg instanceof Number)
                args.add(String.valueOf(((Number) arg).doubleValue()));
            else
                args.add(Arrays.toString((double[]) arg).replace(",", ""));
        }
        return signature.fName + "(" + String.join(", ", args) + ")";
    }

    /** Runs <code>expression</code> in Octave and gives the lines it printed. */
    private List<String> octave(String expression) throws MWException
    {
        if (fDisposed)
            throw new MWException("This component instance has been disposed");
        try {
            Process p = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--path", fFolder.getPath(),
                                           "--eval", expression).start();
            List<String> out = new BufferedReader(new InputStreamReader(p.getInputStream(), "UTF-8"))
                .lines().collect(Collectors.toList());
            List<String> err = new BufferedReader(new InputStreamReader(p.getErrorStream(), "UTF-8"))
                .lines().collect(Collectors.toList());
            // Octave 7 prints an error line while exiting even after a success: judge by the exit code.
            if (p.waitFor() == 0)
                return out;
            for (String line : err)
                if (line.startsWith("error: "))
                    throw new MWException(line.substring("error: ".length()));
            throw new MWException(String.join("\n", err));
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        }
    }
}
