// Replacement of the tides API server, which can't be had here: a small HTTP server on loopback
// that computes what it serves from a catalogue (the app's res/raw/aa_tides_ca.xml unless another
// file is given): the catalogue's version, the catalogue zipped, and each station's data file
// zipped (see StationDataFile). Zips carry the password that the app's Utilities.unZip opens them
// with. Anything else is a 404.
//
// Run: TidesApiServer <port, 0 for a free one> [catalogue file]
package tidesapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import net.lingala.zip4j.io.outputstream.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The constructor reads the catalogue bytes and parses them once, keeping the configuration
 * element's file_version and a map of location elements keyed by their id attribute, where a later
 * duplicate id replaces an earlier one. It then binds to loopback and starts, so the object is
 * already serving when construction returns. Requests run on a pool of two daemon threads. Each
 * station zip is built afresh per request, for the current year in that station's zone. Any
 * exception during building becomes a 500 response carrying the exception text.
 */
public class TidesApiServer {
    public static final File DEFAULT_CATALOGUE = new File("src/main/res/raw/aa_tides_ca.xml");
    private static final char[] ZIP_PASSWORD = "ZIP_PASSWORD_PLACEHOLDER".toCharArray();
    private static final String CATALOGUE_NAME = "aa_tides_ca.xml";

    private final HttpServer mServer;
    private final byte[] mCatalogue;
    private final String mFileVersion;
    private final Map<String, Element> mStations = new java.util.HashMap<>();

    public TidesApiServer(int port, File catalogue) throws Exception {
        mCatalogue = Files.readAllBytes(catalogue.toPath());
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(catalogue);
        Element configuration = (Element) document.getElementsByTagName("configuration").item(0);
        mFileVersion = configuration.getAttribute("file_version");
        NodeList locations = document.getElementsByTagName("location");
        for (int i = 0; i < locations.getLength(); i++) {
            Element location = (Element) locations.item(i);
            mStations.put(location.getAttribute("id"), location);
        }

        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.setExecutor(Executors.newFixedThreadPool(2, runnable -> {
            Thread thread = new Thread(runnable, "tides-api");
            thread.setDaemon(true);
            return thread;
        }));
        mServer.start();
    }

    public static TidesApiServer start(File catalogue) throws Exception {
        return new TidesApiServer(0, catalogue);
    }

    /** The API root that the app's Globals.API_ROOT_URL is set to. */
    public String getRootUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        byte[] body = null;
        try {
            if (name.equals("aa_tides_ca_xml_version.txt")) {
                body = mFileVersion.getBytes(StandardCharsets.UTF_8);
            } else if (name.equals("aa_tides_ca_xml.zip")) {
                body = zip(CATALOGUE_NAME, mCatalogue);
            } else if (name.endsWith("_xml.zip")) {
                String id = name.substring(0, name.length() - "_xml.zip".length());
                Element station = mStations.get(id);
                if (station != null) {
                    body = zip(id + ".xml", StationDataFile.write(station, LocalDate.now(StationDataFile.zoneOf(station)).getYear()));
                }
            }
        } catch (Exception ex) {
            byte[] message = String.valueOf(ex).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, message.length);
            exchange.getResponseBody().write(message);
            exchange.close();
            return;
        }

        int status = 200;
        if (body == null) {
            status = 404;
            body = "Not Found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    static byte[] zip(String entryName, byte[] content) throws IOException {
        ZipParameters parameters = new ZipParameters();
        parameters.setFileNameInZip(entryName);
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes, ZIP_PASSWORD)) {
            zip.putNextEntry(parameters);
            zip.write(content);
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File catalogue = args.length > 1 ? new File(args[1]) : DEFAULT_CATALOGUE;
        TidesApiServer server = new TidesApiServer(port, catalogue);
        System.out.println("Tides API replacement serving " + catalogue + " at " + server.getRootUrl());
    }
}
