package com.jalmero.televzr.domain.log;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Contract for the connection log file.
 */
public interface ConnectionLogRepository {

    /**
     * The last rows of the log, joined into one string.
     */
    Single<String> getLogs(int rows);

    Completable appendLog(String row);
}
