/*
 * Appends one row of text to the connection log by giving BaseCompletableInteractor the
 * repository's appendLog Completable for that row.
 */
package com.jalmero.televzr.domain.log;

import com.jalmero.televzr.domain.base.BaseCompletableInteractor;

import io.reactivex.Completable;

import javax.inject.Inject;

public class AppendLogInteractor extends BaseCompletableInteractor<String> {

    private final ConnectionLogRepository mConnectionLogRepository;

    @Inject
    AppendLogInteractor(ConnectionLogRepository connectionLogRepository) {
        mConnectionLogRepository = connectionLogRepository;
    }

    @Override
    protected Completable createCompletable(String row) {
        // The row reaches the repository unchanged; no line break or timestamp is added here.
        return mConnectionLogRepository.appendLog(row);
    }
}
