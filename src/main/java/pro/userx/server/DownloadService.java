/*
 * Fetches the client configuration from the server on a worker thread and stores it in
 * Preferences. Each start runs onHandleIntent, which posts a JSON device-info body built from this
 * service and reads a JSON reply. Only on HTTP 200 with an OK status does it copy the video,
 * idle-time, frame-rate, sending-method, reporting and app-icon settings and mark the settings
 * valid. Any failure is logged and leaves the earlier settings untouched.
 */
package pro.userx.server;

import android.app.IntentService;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import pro.userx.util.Logger2;
import pro.userx.util.Preferences;
import pro.userx.server.model.request.DeviceInfoRequest;
import pro.userx.server.model.response.ClientConfigApiResponse;
import pro.userx.server.model.response.Status;

public class DownloadService extends IntentService
{
	public DownloadService()
	{
		super("DownloadService");
	}
	
	@Override
	protected void onHandleIntent(Intent intent)
	{
		try
		{
			downloadConfigs();
		}
		catch (Exception e2)
		{
			Logger2.logError("DownloadService", e2);
		}
	}
	
    @Override
    public IBinder onBind(final Intent intent)
    {
        return super.onBind(intent);
    }
    
    @Override
    public void onStart(final Intent intent, final int startId)
    {
        super.onStart(intent, startId);
    }
    
    /**
     * Returns START_STICKY in place of the value from super, so the system may recreate the
     * service after killing it. A recreated start can carry a null intent, which onHandleIntent
     * does not read.
     */
    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId)
    {
        super.onStartCommand(intent, flags, startId);
        return Service.START_STICKY;
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
	
	/**
	 * A non-200 reply changes nothing. A 200 reply with a non-OK status logs the error code and
	 * clears the valid flag. OutOfMemoryError is caught alongside Exception, so running out of
	 * memory while building or parsing the bodies is logged rather than propagated. The finally
	 * block releases the connection on every path.
	 */
	private void downloadConfigs()
	{
		HttpURLConnection connection = null;
		
		final Gson gson = new Gson();
		
		try
		{
			connection = (HttpURLConnection) new URL("https://console.sdk.example/api/getConfigs").openConnection();
			
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("Accept", "application/json");
			connection.setDoOutput(true);
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setDoInput(true);
			connection.connect();
			
			final DataOutputStream out = new DataOutputStream(connection.getOutputStream());
			out.write(gson.toJson(new DeviceInfoRequest(DownloadService.this)).getBytes("UTF-8"));
			out.close();
			
			final int statusCode = connection.getResponseCode();
			if (statusCode == HttpURLConnection.HTTP_OK)
			{
				final BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
				final ClientConfigApiResponse response = gson.fromJson(br, ClientConfigApiResponse.class);
				br.close();
				if (response.status.getValue() == Status.OK.getValue())
				{
					Preferences.setAllowSaveVideo(response.data.allowSaveVideo);
					Preferences.setMaxIdleTime(response.data.maxSessionIdleMillis);
					Preferences.setFps(response.data.fps);
					Preferences.setSendingMethod(response.data.sendingMethod);
					Preferences.setCrashlyticsEnabled(response.data.crashlyticsEnabled);
					Preferences.setGaEnabled(response.data.googleAnalyticsEnabled);
					Preferences.setNeedToUploadAppIcon(response.data.needToUploadAppIcon);
					// Set after every field is stored, so the flag turns true only once all values
					// of this reply are written.
					Preferences.setAllValid(true);
				}
				else
				{
					Logger2.logMessage("Tracker", response.errorCode.toString());
					Preferences.setAllValid(false);
				}
			}
			
		}
		catch (final Exception e)
		{
			Logger2.logError("downloadData", e);
		}
		catch (final OutOfMemoryError e2)
		{
			Logger2.logError("downloadData", e2);
		}
		finally
		{
			if (connection != null)
			{
				connection.disconnect();
			}
		}
	}
}
