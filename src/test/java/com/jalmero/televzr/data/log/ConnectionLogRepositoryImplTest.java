/*
 * Checks the connection log through the append and read interactors, both built on one repository
 * over the Robolectric application.
 */
package com.jalmero.televzr.data.log;

import static org.junit.Assert.assertEquals;

import com.jalmero.televzr.domain.log.AppendLogInteractor_Factory;
import com.jalmero.televzr.domain.log.GetLogsInteractor;
import com.jalmero.televzr.domain.log.GetLogsInteractor_Factory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConnectionLogRepositoryImplTest {

    /** An empty log reads as nothing; with more rows than asked for, the last ones come, in order. */
    @Test
    public void givesTheLastRowsAskedFor() {
        ConnectionLogRepositoryImpl repository = new ConnectionLogRepositoryImpl(RuntimeEnvironment.getApplication());
        GetLogsInteractor logs = GetLogsInteractor_Factory.newGetLogsInteractor(repository);
        assertEquals("", logs.asSingle(200).blockingGet());

        for (String row : new String[]{"a", "b", "c"}) {
            // Each append is awaited, so the rows are stored in order before the log is read.
            AppendLogInteractor_Factory.newAppendLogInteractor(repository).asCompletable(row).blockingAwait();
        }
        // After rows a, b and c, asking for 2 gives b and c, each preceded by a newline, so the
        // result starts with a line break.
        assertEquals("\nb\nc", logs.asSingle(2).blockingGet());
    }
}
