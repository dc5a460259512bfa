// Stands in for the school's web service: a replacement written for running and testing the app
// here. This file is the HTTP side: routing of the service calls, the SOAP upload, the files
// under Uploads/ and uploads/UsersManual/, and the .aspx pages (see Pages).
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static schoolserver.Store.i;
import static schoolserver.Store.s;

public class SchoolServer {
    /** One service endpoint: the request (JSON body merged with the query) and this server's base URL. */
    interface Call {
        JsonObject run(JsonObject req, String base);
    }

    static final String SERVICE = "studyzapp.servicehost/studyzservice.svc/core/v1/";

    private final Store store;
    private final Pages pages;
    private final Map<String, Call> calls = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final HttpServer http;

    public SchoolServer(int port) throws IOException {
        String data = System.getProperty("schoolserver.data", "stubs/server/data.json");
        Path path = Paths.get(data);
        store = new Store(path);
        pages = new Pages(store);
        new SessionApi(store).register(calls);
        new StudentApi(store).register(calls);
        new TeacherApi(store).register(calls);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public SchoolServer start() {
        http.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws IOException {
        SchoolServer server = new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("School server listening at " + server.baseUrl());
    }

    // ---------- replies ----------

    static JsonObject env(int statuscode, String messages, List<JsonObject> rows) {
        JsonObject o = new JsonObject();
        o.addProperty("statuscode", statuscode);
        o.addProperty("messages", messages);
        o.addProperty("count", rows.size());
        o.add("rows", Store.array(rows));
        return o;
    }

    static JsonObject ok(List<JsonObject> rows) {
        return env(1, "success", rows);
    }

    static JsonObject ok(JsonObject row) {
        return ok(Arrays.asList(row));
    }

    /** Success with no rows. */
    static JsonObject done() {
        return ok(new ArrayList<>());
    }

    static JsonObject fail(String messages) {
        return env(0, messages, new ArrayList<>());
    }

    /** Success with the rows of one page and TotalNoOfRows; PagingInfo {PageSize, PageNo} as numbers or text, PageSize 0 for all. */
    static JsonObject page(List<JsonObject> all, JsonObject req) {
        JsonObject paging = req.has("PagingInfo") && req.get("PagingInfo").isJsonObject() ? req.getAsJsonObject("PagingInfo") : new JsonObject();
        int size = i(paging, "PageSize"), no = Math.max(1, i(paging, "PageNo"));
        int from = Math.min(all.size(), (no - 1) * size);
        JsonObject o = ok(size <= 0 ? all : all.subList(from, Math.min(all.size(), from + size)));
        o.addProperty("TotalNoOfRows", all.size());
        return o;
    }

    // ---------- HTTP ----------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").replaceAll("/+", "/").replaceFirst("^/", "");
            String lower = path.toLowerCase();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + http.getAddress().getPort() : host) + "/";
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                if (lower.startsWith(SERVICE)) service(ex, path.substring(SERVICE.length()), query, body, base);
                else if (lower.equals("api/fileuploading.asmx")) soap(ex, body);
                else if (lower.startsWith("uploads/")) file(ex, path);
                else if (lower.endsWith(".aspx")) {
                    Pages.Page p = pages.render(lower, ex.getRequestMethod(), query, ex.getRequestHeaders().getFirst("Content-Type"), body, base);
                    send(ex, p.status, "text/html; charset=utf-8", p.html.getBytes(StandardCharsets.UTF_8));
                } else send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", ("Server error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                q.put(k, v);
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonObject o) throws IOException {
        send(ex, status, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void service(HttpExchange ex, String endpoint, Map<String, String> query, byte[] body, String base) throws IOException {
        if (!s(store.institution, "ApiKey").equals(query.get("apikey"))) {
            sendJson(ex, 401, fail("Invalid API key."));
            return;
        }
        Call call = calls.get(endpoint);
        if (call == null) {
            sendJson(ex, 404, fail("Endpoint not found: " + endpoint));
            return;
        }
        JsonObject req = new JsonObject();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            JsonElement e;
            try {
                e = new JsonParser().parse(text);
            } catch (Exception bad) {
                e = null;
            }
            if (e == null || !e.isJsonObject()) {
                sendJson(ex, 400, fail("The request body is not a JSON object."));
                return;
            }
            req = e.getAsJsonObject();
        }
        for (Map.Entry<String, String> q : query.entrySet())
            if (!q.getKey().equals("apikey") && !req.has(q.getKey())) req.addProperty(q.getKey(), q.getValue());
        sendJson(ex, 200, call.run(req, base));
    }

    // ---------- SOAP 1.1 upload ----------

    private void soap(HttpExchange ex, byte[] body) throws IOException {
        String method = "", ns = "http://tempuri.org/", result;
        Map<String, String> props = new LinkedHashMap<>();
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
            Element bodyEl = firstChild(doc.getDocumentElement(), "Body");
            Element m = bodyEl == null ? null : firstChild(bodyEl, null);
            if (m == null) throw new IllegalArgumentException("no method element");
            method = m.getLocalName();
            if (m.getNamespaceURI() != null) ns = m.getNamespaceURI();
            for (Node n = m.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element) props.put(n.getLocalName(), n.getTextContent());
        } catch (Exception e) {
            sendSoap(ex, 500, fault("soap:Client", "The request is not a SOAP 1.1 envelope: " + e.getMessage()));
            return;
        }
        String folder;
        if (method.equals("UploadFileBase64StringWithoutCropping")) {
            String f = props.getOrDefault("folderName", "");
            folder = f.equalsIgnoreCase("ProfileImage") ? "uploads/profileimage/256x/" : "uploads/" + f.toLowerCase() + "/";
        } else if (method.equals("UploadMediaBase64")) {
            folder = "uploads/mediafiles/image/";
        } else {
            sendSoap(ex, 500, fault("soap:Client", "Unknown method " + method));
            return;
        }
        byte[] file;
        try {
            file = Base64.getMimeDecoder().decode(props.getOrDefault("Base64String", ""));
        } catch (IllegalArgumentException e) {
            file = new byte[0];
        }
        if (file.length == 0) {
            result = "[{\"ResponseStatus\":\"NACK\",\"FileName\":\"\"}]";
        } else {
            String name = props.getOrDefault("fileName", "file").replaceAll("[^A-Za-z0-9._-]", "_");
            String stored = store.nextId() + "_" + name;
            store.uploads.put(folder + stored.toLowerCase(), file);
            result = "[{\"ResponseStatus\":\"ACK\",\"FileName\":\"" + stored + "\"}]";
        }
        sendSoap(ex, 200, "<" + method + "Response xmlns=\"" + xml(ns) + "\"><" + method + "Result>" + xml(result) + "</" + method + "Result></" + method + "Response>");
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) return (Element) n;
        return null;
    }

    private static String fault(String code, String text) {
        return "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + xml(text) + "</faultstring></soap:Fault>";
    }

    private static void sendSoap(HttpExchange ex, int status, String bodyXml) throws IOException {
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                + bodyXml + "</soap:Body></soap:Envelope>";
        send(ex, status, "text/xml; charset=utf-8", envelope.getBytes(StandardCharsets.UTF_8));
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------- files ----------

    private void file(HttpExchange ex, String path) throws IOException {
        String lower = path.toLowerCase();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] bytes = store.uploads.get(lower);
        if (bytes == null) bytes = generated(lower, name);
        if (bytes == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("No such file: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, contentType(name), bytes);
    }

    /** The seed's files, made from the data: profile images, notice and notification attachments, admit cards, manuals. */
    private byte[] generated(String lower, String name) {
        if (lower.startsWith("uploads/profileimage/256x/")) {
            if (name.equalsIgnoreCase("default.png")) return png(0x9e9e9e);
            for (JsonObject p : concat(store.students, store.teachers))
                if (!s(p, "ImageName").isEmpty() && s(p, "ImageName").equalsIgnoreCase(name)) return png(name.hashCode() & 0xffffff);
            return null;
        }
        if (lower.startsWith("uploads/document/")) {
            for (JsonObject n : store.notices)
                if (s(n, "AttachFileName").equalsIgnoreCase(name)) return attachment(name, s(n, "Title"), s(n, "Details"));
            for (JsonObject n : store.notifications)
                if (Store.contains(n.getAsJsonArray("Attachments"), name)) return attachment(name, s(n, "Subject"), s(n, "Message"));
            return null;
        }
        if (lower.startsWith("uploads/admitcard/")) {
            String[] parts = lower.split("/");
            if (parts.length != 5) return null;
            for (JsonObject card : store.admitCards) {
                JsonObject st = store.student(s(card, "RegistrationID"));
                if (st == null || !s(card, "AdmitCardFileName").equalsIgnoreCase(name)) continue;
                JsonObject session = Store.find(store.sessions, "SxcSessionID", i(st, "SxcSessionID"));
                JsonObject sem = Store.find(store.semesters, "SxcSemesterID", i(st, "SxcSemesterID"));
                if (!s(session, "SessionName").equalsIgnoreCase(parts[2]) || !s(sem, "SemesterName").equalsIgnoreCase(parts[3])) continue;
                List<String> lines = new ArrayList<>(Arrays.asList("Name: " + Store.name(st), "Registration ID: " + s(st, "RegistrationID"),
                        "Roll: " + s(st, "Roll"), "Session: " + s(session, "SessionName"), "Semester: " + s(sem, "SemesterName"), "", "Subjects:"));
                for (JsonObject sub : store.subjectsOf(st)) lines.add("  " + s(sub, "SubjectCode") + "  " + s(sub, "SubjectName"));
                return pdf(s(store.institution, "InstitutionName") + " - Admit card", lines);
            }
            return null;
        }
        if (lower.equals("uploads/usersmanual/booklet-student.pdf"))
            return pdf("Student user manual", Arrays.asList("Sign in with your registration ID and password.", "Dashboard: notices, notifications, attendance,",
                    "admit card, asking rate and CIA reports.", "Change your password from the menu."));
        if (lower.equals("uploads/usersmanual/booklet-professors.pdf"))
            return pdf("Professors' user manual", Arrays.asList("Sign in with your user name and password.", "Attendance: pick today's period, mark the seats,",
                    "save, then submit before the cut-off time.", "Scan a student's QR code to verify exam attendance."));
        return null;
    }

    static List<JsonObject> concat(List<JsonObject> a, List<JsonObject> b) {
        List<JsonObject> out = new ArrayList<>(a);
        out.addAll(b);
        return out;
    }

    private static byte[] attachment(String name, String title, String html) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return png(name.hashCode() & 0xffffff);
        return pdf(title, Arrays.asList(html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim()));
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".txt")) return "text/plain";
        return "application/octet-stream";
    }

    /** A one-page PDF with a title and lines of text (Helvetica). */
    static byte[] pdf(String title, List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (" + pdfText(title) + ") Tj /F1 11 Tf 0 -30 Td");
        for (String line : lines) text.append(" (").append(pdfText(line)).append(") Tj 0 -16 Td");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int k = 0; k < objects.length; k++) {
            offsets[k] = out.length();
            out.append(k + 1).append(" 0 obj\n").append(objects[k]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) out.append(String.format("%010d 00000 n \n", off));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    /** A 256x256 PNG: a disc on a plain background, coloured from the given RGB. */
    static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(rgb).brighter());
        g.fillRect(0, 0, 256, 256);
        g.setColor(new Color(rgb).darker());
        g.fillOval(64, 40, 128, 128);
        g.fillOval(28, 160, 200, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
