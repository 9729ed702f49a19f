package au.com.soltedex.tidetimesau;

// Thrown when we know there's no internet access.
public class NoInternetException extends Exception
{
}
