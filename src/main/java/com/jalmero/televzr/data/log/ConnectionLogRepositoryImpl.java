/*
 * Keeps a plain-text connection log in a file named connection_log.txt. appendLog adds one line
 * per call, and getLogs returns the last lines joined into one string. Both go through
 * checkFileConnectionLog, which gets the file from FileUtils.
 */
package com.jalmero.televzr.data.log;

import android.content.Context;
import android.util.Log;

import com.jalmero.televzr.domain.log.ConnectionLogRepository;
import com.jalmero.televzr.utils.FileUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConnectionLogRepositoryImpl implements ConnectionLogRepository {
    public static final int USER = 0;
    public static final int ADMIN = 1;

    private Context mContext;

    @Inject
    ConnectionLogRepositoryImpl(Context context) {
        mContext = context;
    }

    @Override
    public Single<String> getLogs(int rows) {
        // Single.just takes an already computed value, so the file is read when getLogs is called,
        // not when the Single is subscribed.
        return Single.just(readFromFile(rows));
    }

    @Override
    public Completable appendLog(String row) {
        // fromAction defers the write until subscription, so nothing is written unless the
        // Completable is subscribed.
        return Completable.fromAction(() -> write(row));
    }

    private void write(String data) {
        try {
            // The true flag opens the file in append mode, so each row is added after the existing
            // ones.
            FileWriter fWriter = new FileWriter(checkFileConnectionLog(mContext).getAbsolutePath(), true);
            BufferedWriter writer = new BufferedWriter(fWriter);
            // Each row ends with a newline so that readLine in readFromFile returns it as a
            // separate line.
            writer.write(data + "\n");
            writer.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Метод проверки и создания файла для записи логов
     *
     * @param context
     * @return File
     */
    private File checkFileConnectionLog(Context context) {
        return FileUtils.createDirectoryIfNeededForConnectionLog(context, "connection_log.txt");
    }

    /**
     * Метод чтения из файла для записи логов
     *
     * @param rows количество последних строк, которые нужно вернуть;
     * если строк в файле не больше rows, возвращаются все строки
     * @return String
     */
    private String readFromFile(int rows) {

        String ret = "";
        List<String> list = new ArrayList<>();

        try {
            FileReader fileReader = new FileReader(checkFileConnectionLog(mContext).getAbsolutePath());
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String receiveString = "";

            // The whole file is read into memory before any rows are chosen.
            while ((receiveString = bufferedReader.readLine()) != null) {
                list.add(receiveString);
            }

            fileReader.close();

            // If rows is at least the number of lines, every line is returned.
            if (rows > list.size() || rows == list.size()) {

                for(int i = 0;i < list.size();i++){
                    // Every line is prefixed with "\n", so a non-empty result starts with a
                    // newline.
                    ret += "\n" + list.get(i);
                }

            } else {

                // Example: with 5 lines and rows 2, lines is 3 and indexes 3 and 4 are returned. A
                // negative rows makes lines larger than the size, so nothing is returned.
                int lines = list.size() - rows;

                for(int i = lines; i < list.size();i++){
                    ret += "\n" + list.get(i);
                }
            }

        } catch (FileNotFoundException e) {

        } catch (IOException e) {

        }

        Log.d("FileNotFoundException", "" + ret);

        return ret;
    }

}
