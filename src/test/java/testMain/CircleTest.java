/*
 * Checks that the Circle component finds the circle through three points in each way it can be
 * called. It is tested through `main`'s printed output, `testMain` with an output count, an array
 * or a list, loading from a folder or into an extract location, failing calls, and a remote stub
 * over RMI.
 */
package testMain;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class CircleTest
{
    /**
     * Points are given as "x y" strings: the circle through (0,0), (4,0) and (0,4) has centre
     * (2,2) and radius sqrt(4+4) = sqrt(8) ≈ 2.8284.
     */
    private static final String[] sPoints = {"0 0", "4 0", "0 4"};

    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    private static void assertCircle(Object output)
    {
        // The output is expected as a `double[]` of centre x, centre y and radius, compared to
        // within 1e-12.
        assertArrayEquals(new double[] {2, 2, Math.sqrt(8)}, (double[]) output, 1e-12);
    }

    private static void assertFails(Circle circle, Object... rhs)
    {
        try {
            circle.testMain(1, rhs);
            // `fail` throws an `AssertionError`, which the catch below does not take, so a call
            // that succeeds fails the test.
            fail("no MWException");
        } catch (MWException expected) {
        }
    }

    @Test
    public void mainPrintsTheCircle()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // `main` writes to `System.out`, so it is captured here and restored in `finally` even if
        // `main` throws.
        System.setOut(new PrintStream(printed));
        try {
            Circle.main(sPoints);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("2.0000   2.0000   2.8284"));
    }

    @Test
    public void everyCallFormGivesTheCircle() throws MWException
    {
        Circle circle = new Circle();
        assertCircle(circle.testMain(1, new double[] {0, 0}, new double[] {4, 0}, new double[] {0, 4})[0]);
        // The array's length sets the number of outputs asked for.
        Object[] lhs = new Object[1];
        circle.testMain(lhs, sPoints);
        assertCircle(lhs[0]);
        // The list must already hold one element, because each output is stored by index into it.
        List<Object> lhsList = new ArrayList<Object>(Arrays.asList((Object) null));
        circle.testMain(lhsList, Arrays.asList(sPoints));
        assertCircle(lhsList.get(0));
        circle.dispose();
    }

    @Test
    public void loadsFromAGivenPlace() throws Exception
    {
        File folder = fFolder.newFolder();
        // Copies the MATLAB file from the test resources so that the folder-based constructor
        // finds it.
        try (InputStream in = TestMainMCRFactory.class.getResourceAsStream("testMain.m")) {
            Files.copy(in, new File(folder, "testMain.m").toPath());
        }
        assertCircle(new Circle(folder.getPath()).testMain(1, (Object[]) sPoints)[0]);
        try {
            new Circle(fFolder.newFolder().getPath());
            fail("no MWException for a folder without the archive");
        } catch (MWException expected) {
        }
        File extracted = new File(fFolder.getRoot(), "extracted");
        MWComponentOptions options = new MWComponentOptions(new Object[] {new MWCtfExtractLocation(extracted.getPath())});
        new Circle(options);
        assertTrue(new File(extracted, "testMain.m").isFile());
        // The caller's options keep no source, so the constructor must not write its chosen source
        // back into them.
        assertNull(options.getCtfSource());
        Circle.disposeAllInstances();
    }

    @Test
    public void failingCallsThrow() throws MWException
    {
        Circle one = new Circle();
        Circle two = new Circle();
        // Collinear points have no circle through them.
        assertFails(one, "0 0", "1 1", "2 2");
        // Four inputs are more than the function takes.
        assertFails(one, 1, 2, 3, 4);
        one.dispose();
        assertFails(one, (Object[]) sPoints);
        Circle.disposeAllInstances();
        // `disposeAllInstances` also disposes `two`, which was never disposed on its own.
        assertFails(two, (Object[]) sPoints);
    }

    @Test
    public void servesACircleOverRmi() throws Exception
    {
        CircleRemote remote = (CircleRemote) RemoteObject.toStub(RemoteProxy.newProxyFor(new Circle(), CircleRemote.class, true));
        assertCircle(remote.testMain(1, (Object[]) sPoints)[0]);
        // A `dispose` through the proxy also unexports it, so the next call fails with a
        // `RemoteException`.
        remote.dispose();
        try {
            remote.testMain(1, (Object[]) sPoints);
            fail("no RemoteException after dispose");
        } catch (RemoteException expected) {
        }
    }
}
