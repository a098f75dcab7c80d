/*
 * Reads the tail of the connection log by giving BaseSingleInteractor the repository's getLogs
 * Single for a requested row count.
 */
package com.jalmero.televzr.domain.log;

import com.jalmero.televzr.domain.base.BaseSingleInteractor;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetLogsInteractor extends BaseSingleInteractor<Integer, String> {

    private final ConnectionLogRepository mConnectionLogRepository;

    @Inject
    GetLogsInteractor(ConnectionLogRepository connectionLogRepository) {
        mConnectionLogRepository = connectionLogRepository;
    }

    @Override
    protected Single<String> createSingle(Integer rows) {
        // rows is unboxed to int here, so a null count throws NullPointerException before the
        // repository is reached.
        return mConnectionLogRepository.getLogs(rows);
    }
}
