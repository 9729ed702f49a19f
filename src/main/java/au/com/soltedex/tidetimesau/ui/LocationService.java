package au.com.soltedex.tidetimesau.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Registers itself with the system LocationManager and forwards every fix to the MainActivity. The
 * caller pairs resume() with pause() so updates stop while the Activity is away.
 */
public class LocationService implements LocationListener
{  
	// The minimum distance to change Updates in metres  
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 100; // 100 metres  
	// The minimum time between updates in milliseconds  
    private static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 1; // 1 minute  
	/**
	 * Fixed at false, so initLocationService always asks GPS as well; resume() does not check it
	 * at all.
	 */
	private static final boolean forceNetwork = false;

	private MainActivity mMainActivity = null;

	public double            longitude, latitude;  
	private boolean          locationServiceAvailable;
	public Location          location;  
	private boolean          isGPSEnabled;            // flag for GPS status  
	private boolean          isNetworkEnabled;        // flag for network status  
	private LocationManager  locationManager;     // Declaring a Location Manager  

	public LocationService(MainActivity lActivity)
	{
		mMainActivity = lActivity;
		locationManager = (LocationManager)mMainActivity.getSystemService(Activity.LOCATION_SERVICE);  
	}

	/**
	 * The Activity has gone away 
	 */
	public void pause()
	{
		// Unregisters this listener from every provider, so no more callbacks reach the
		// MainActivity until resume() asks again.
		locationManager.removeUpdates(this);
	}
	
	/**
	 * The application has resumed from any kind of pause
	 */
	public void resume()
	{
		try
		{
			// Updates need either the fine or the coarse permission; with neither granted this
			// returns before touching the providers, so nothing is registered and the stored
			// location stays as it was.
			if (ContextCompat.checkSelfPermission(mMainActivity, Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(mMainActivity, Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED )
				return;

			isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);  
			// Getting network status  
			isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			// When neither provider is enabled no updates are requested and the service is only
			// marked as unavailable.
			if (!isNetworkEnabled && !isGPSEnabled)  
			{
				locationServiceAvailable = false;
			}  
			else  
			{
				locationServiceAvailable = true;

				// Request updates from the network provider if it is enabled
		        if(isNetworkEnabled)
		        {
		        	// Network is asked first and GPS second, so when both are enabled the GPS
		        	// last-known fix is the one left in location. Both fixes are still passed on
		        	// in turn.
		        	locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,  
		        			MIN_TIME_BW_UPDATES,  
		        			MIN_DISTANCE_CHANGE_FOR_UPDATES, this);  

		        	// Get the last location fix if it exists
		        	if (locationManager!=null)
		        	{  
		        		// getLastKnownLocation may return null when the provider has no fix yet;
		        		// updateCoordinates skips a null location.
		        		location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);  
		        		updateCoordinates();
		        	}  
		        }

		        // Request updates from the GPS provider if it is enabled
				if(isGPSEnabled)  
				{
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,  
							MIN_TIME_BW_UPDATES,  
							MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

					// Get the last location fix if it exists
					if (locationManager!=null)
					{  
						location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);  
						updateCoordinates();
					}  
				}  
			}
		}
		catch (Exception e)
		{
			// Any failure here, for example a SecurityException from the provider calls, is only
			// printed. The service is then left partly registered rather than crashing the
			// Activity.
			System.out.println(e);
		}
	}
	
	
	
	/**
	 * Starts the location manager sending updates
	 * @param lActivity - the MainActivity 
	 */
	private void initLocationService(MainActivity lActivity)
	{
		if (ContextCompat.checkSelfPermission(lActivity, Manifest.permission.ACCESS_FINE_LOCATION)!=PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(lActivity, Manifest.permission.ACCESS_COARSE_LOCATION)!=PackageManager.PERMISSION_GRANTED )
			return;
		
		try
		{ 
			// Coordinates start at 0.0, 0.0 and nothing in this class writes them afterwards.
			this.longitude = 0.0D;
			this.latitude  = 0.0D;
			
			// Fetches the manager again from the given Activity and replaces the one set up in the
			// constructor.
			locationManager = (LocationManager) lActivity.getSystemService(Activity.LOCATION_SERVICE);  

			// Getting GPS status  
			isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);  
			// Getting network status  
			isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

			if (!isNetworkEnabled && !isGPSEnabled)  
			{
				locationServiceAvailable = false;
			}  
			else  
			{
				locationServiceAvailable = true;

				// Request updates from the network provider if it is enabled
				if(isNetworkEnabled)  
				{
					locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,  
							MIN_TIME_BW_UPDATES,  
							MIN_DISTANCE_CHANGE_FOR_UPDATES, this);

					// Get the last location fix if it exists
					if (locationManager!=null)
					{  
						location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);  
						updateCoordinates();
					}  
				}  
				

				// Request updates from the GPS provider if it is enabled
				if(!forceNetwork && isGPSEnabled)  
				{
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,  
							MIN_TIME_BW_UPDATES,  
							MIN_DISTANCE_CHANGE_FOR_UPDATES, this);  

					// Get the last location fix if it exists
					if (locationManager!=null)
					{  
						location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);  
						updateCoordinates();
					}  
				}
			}  
		} 
		catch (Exception e)  
		{  
		}  
	}


	/**
	 * Passes a non-null fix to the MainActivity. Any exception the Activity throws while handling
	 * it is swallowed, so a failing view never breaks the listener callback.
	 */
	private void updateCoordinates()
	{
		try
		{
			if (location!=null)
			{  
				// These triggers the View to handle the new coordinates
				mMainActivity.onLocationChanged(location);
			}
		}
		catch (Exception e)
		{

		}
	}

	@Override
	public void onLocationChanged(Location lLocation)
	{
		location = lLocation;
		updateCoordinates();
	}  

	/**
	 * Enabling or disabling a provider is ignored here; availability is only checked again on the
	 * next resume().
	 */
	@Override  
	public void onProviderDisabled(String lProvider)
	{
	}  

	@Override  
	public void onProviderEnabled(String lProvider)
	{
	}  

	@Override  
	public void onStatusChanged(String lProvider, int lStatus, Bundle lExtras)
	{
	}  
	
}
