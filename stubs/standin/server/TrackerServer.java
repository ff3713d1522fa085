// Stand-in for the app's tracking server, which cannot be had here: it answers the app's form
// POSTs under /maxtracker/ and GETs of the images it names, from the state in Model.
// Run: java -cp <classes, stubs/ and gson> standin.server.TrackerServer <port>
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import standin.server.Model.Car;
import standin.server.Model.Customer;
import standin.server.Model.Geofence;
import standin.server.Model.Point;

import java.awt.Color;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static standin.server.Reports.row;

/**
 * An HttpServer bound to loopback whose single context sends every request under /maxtracker/ to
 * handle: a GET is answered with a generated icon, and any other method is read as a URL-encoded
 * form and answered by the endpoint named by the rest of the path. All requests share one mutable
 * Model, so what one endpoint writes (commands, alarms, geofences, passwords, Firebase ids) is
 * seen by later requests until reset reloads the seed.
 */
public class TrackerServer {
    private static final String PATH = "/maxtracker/";
    private final HttpServer http;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /**
     * Field initializers run before the constructor body, so a missing or unreadable seed makes
     * construction throw IllegalStateException before any socket is bound.
     */
    private Model model = Model.load();

    /** Port 0 takes any free port. */
    public TrackerServer(int port) throws IOException {
        // A backlog of 0 lets HttpServer use the system default queue length.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(PATH, this::handle);
    }

    public static void main(String[] args) throws IOException {
        // args[0] must be present; with port 0 the printed URL still shows the real port, because
        // baseUrl reads it back from the bound address.
        TrackerServer server = new TrackerServer(Integer.parseInt(args[0]));
        server.start();
        System.out.println("Stand-in tracking server at " + server.baseUrl());
    }

    public void start() {
        http.start();
    }

    public void stop() {
        // A delay of 0 stops at once instead of waiting for exchanges still in progress.
        http.stop(0);
    }

    public int port() {
        // With port 0 this is the port the system actually picked, not 0.
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PATH;
    }

    /** Goes back to the seed. */
    public synchronized void reset() {
        model = Model.load();
    }

    /**
     * This is the live model, not a copy, so changes made through it are seen by later requests.
     */
    public synchronized Model model() {
        return model;
    }

    /**
     * Synchronized, so requests run one at a time and the endpoints' edits to the model's lists
     * never overlap.
     */
    private synchronized void handle(HttpExchange exchange) throws IOException {
        // For example, /maxtracker/login gives "login" and /maxtracker/Icon/Object/11.png gives
        // "Icon/Object/11.png", the form used as keys in model.icons.
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        byte[] body = null;
        // PNG is the default; only a non-null POST answer switches it to text or JSON.
        String type = "image/png";
        try {
            if (exchange.getRequestMethod().equals("GET")) {
                body = image(name);
            } else {
                // Every method other than GET is treated as a form post, with the body decoded as
                // UTF-8.
                Object answer = answer(name, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                if (answer != null) {
                    // A String such as "1" goes out as it is; any other answer is serialized by
                    // Gson, so an empty list becomes [] and still gets a 200.
                    body = (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                    type = answer instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8";
                }
            }
        } catch (RuntimeException e) {
            // Runtime failures inside an endpoint, such as a NullPointerException from an unknown
            // idcar or a NumberFormatException, become a 500 with no body; an IOException is not
            // caught here.
            e.printStackTrace();
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        if (body == null) {
            // This covers an unknown endpoint, an unknown icon path and any endpoint answer that
            // is null.
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            // The length is known in advance, so the response is sent with a fixed Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** Form fields; a trailing "&" and an empty pair such as "=" are accepted. */
    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            // A pair without "=" becomes a key with the value "", so "a=1&b&" gives a="1" and
            // b=""; for a repeated key the last value wins, and URLDecoder turns "+" into a space.
            String key = eq < 0 ? pair : pair.substring(0, eq);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    /** Icons come in a "b" variant (e.g. 11b.png for 11.png), drawn a shade darker. */
    private byte[] image(String path) {
        // An exact path match is tried first, so an icon listed under its own "b" name keeps its
        // listed colour.
        String color = model.icons.get(path);
        if (color != null) return Reports.png(Color.decode(color), 32);
        // For "Icon/Object/11b.png", dropping the last five characters ("b.png") and adding ".png"
        // looks up "Icon/Object/11.png"; darker() then scales each channel by 0.7.
        color = path.endsWith("b.png") ? model.icons.get(path.substring(0, path.length() - 5) + ".png") : null;
        return color == null ? null : Reports.png(Color.decode(color).darker(), 32);
    }

    /** The answer of one endpoint: a String goes out as plain text, anything else as JSON; null is a 404. */
    protected Object answer(String name, Map<String, String> f) {
        // These lookups run for every endpoint; a missing or unknown id gives null, and endpoints
        // that then dereference car or customer fail with a 500.
        String idcustomer = f.get("idcustomer");
        Car car = model.car(f.get("idcar"));
        Customer customer = model.customer(idcustomer);
        switch (name) {
            case "login":
                // Username and password must match exactly; the answer is a list of at most one
                // row, and an empty list when nothing matches.
                return model.customers.stream().filter(c -> c.username.equals(f.get("username")) && c.password.equals(f.get("password")))
                        .map(c -> row("idcustomer", c.idcustomer, "username", c.username, "nama", c.nama, "email", c.email, "company", c.company, "alamat", c.alamat))
                        .limit(1).collect(Collectors.toList());
            case "logout":
                // Matches on the id_customer field rather than idcustomer, and also clears every
                // customer registered under the same Firebase id.
                for (Customer c : model.customers)
                    if (c.idcustomer.equals(f.get("id_customer")) || Objects.equals(c.idfirebase, f.get("idfirebase"))) c.idfirebase = null;
                return "1";
            case "setfirebasecust":
                customer.idfirebase = f.get("idfirebase");
                return "1";
            case "loadmobil": {
                // An absent or empty engine field keeps all vehicles; otherwise only those whose
                // latest fix has exactly that acc value, "On" or "Off".
                String engine = f.getOrDefault("engine", "");
                // model.update rewrites each stored Car's position and status fields in place, so
                // the refreshed values stay in the model.
                return carsOf(idcustomer).stream().map(model::update).filter(c -> engine.isEmpty() || engine.equals(c.engine)).collect(Collectors.toList());
            }
            case "loaddetailmobil":
                // An unknown vehicle gives an empty JSON object rather than a 404.
                return car == null ? new HashMap<>() : model.update(car);
            case "loadplayback":
                return Reports.playback(car, period(car, f));
            case "loadreportimg":
                // Each photo's data is the upper-case hex of a 64-pixel square PNG in the photo's
                // colour, and only photos whose time falls inside the requested period are kept.
                return model.photos.stream().filter(p -> p.idcar.equals(car.id) && within(p.tanggal, f))
                        .map(p -> row("idpicture", p.idpicture, "tanggal", p.tanggal, "idcustomer", car.idcustomer, "idcar", car.id, "imei", car.imei,
                                "camera", p.camera, "data", HexFormat.of().withUpperCase().formatHex(Reports.png(Color.decode(p.color), 64))))
                        .collect(Collectors.toList());
            case "loadgeofence":
                return model.geofences.stream().filter(g -> g.idcustomer.equals(idcustomer)).collect(Collectors.toList());
            case "loadAlarmCustomer":
                // Keeps the customer's alarms, narrowed to one vehicle when idcar names one,
                // ordered newest first by comparing tanggal as text.
                return model.alarms.stream().filter(a -> a.get("idcustomer").equals(idcustomer) && (car == null || a.get("idcar").equals(car.id)))
                        .sorted(Comparator.comparing((Map<String, String> a) -> a.get("tanggal")).reversed()).map(this::withCar).collect(Collectors.toList());
            case "loadNoticeCustomer":
                // Notices are kept by their vehicle's owner and stay in stored order.
                return model.notices.stream().filter(n -> model.car(n.get("idcar")).idcustomer.equals(idcustomer)).map(this::withCar).collect(Collectors.toList());
            case "loadpoi":
                return model.pois.stream().filter(p -> p.idcustomer.equals(idcustomer)).collect(Collectors.toList());
            case "sendcommand": {
                Map<String, String> command = new LinkedHashMap<>();
                command.put("idcar", car.id);
                // The form's date-time may lack zero padding; it is rewritten in Model.FORMAT so
                // it compares with the other stored times.
                command.put("tanggal", Model.time(f.get("datetime")).format(Model.FORMAT));
                command.put("command", f.get("command").trim());
                // Nothing here changes the status after "Proses".
                command.put("status", "Proses");
                model.commands.add(command);
                return "1";
            }
            case "editstatusalarm":
                // Deactivates every alarm with that id; an unknown id still gets "1".
                model.alarms.stream().filter(a -> a.get("idalarm").equals(f.get("idalarm"))).forEach(a -> a.put("aktifalarm", "Deactivated"));
                return "1";
            case "editstatusguard":
                car.guard = f.get("guard");
                return "1";
            case "cekgeofence":
                return geofenceRows(idcustomer);
            case "editcar":
                return editCar(car, f);
            case "loadicon":
                // Only paths under Icon/Object/ are listed; they are relative to the base URL, so
                // the app can GET them as images.
                return model.icons.keySet().stream().filter(path -> path.startsWith("Icon/Object/")).collect(Collectors.toList());
            case "updgeofence":
                // The geo field carries a whole Geofence as JSON.
                saveGeofence(gson.fromJson(f.get("geo"), Geofence.class));
                return "1";
            case "deletegeofence":
                // Removes every geofence with that id; an unknown id still gets "1".
                model.geofences.removeIf(g -> g.idgeofence.equals(f.get("idgeofence")));
                return "1";
            case "changepassword":
                customer.password = f.get("newpassword");
                return "1";
            case "sendcode":
            case "lupapassword": {
                // sendcode stores the code on the customer; lupapassword sets the new password
                // only when the code matches, then clears it, so each code works once.
                Customer c = model.customers.stream().filter(x -> x.username.equals(f.get("username"))).findFirst().orElse(null);
                if (c == null) return "Username not found";
                if (name.equals("sendcode")) c.code = f.get("code");
                else if (c.code == null || !c.code.equals(f.get("code"))) return "Invalid verification code";
                else {
                    c.password = f.get("password");
                    c.code = null;
                }
                return "ok";
            }
            case "savealarmgeo": {
                Map<String, String> alarm = new LinkedHashMap<>(f);
                // The new id is one more than the highest existing one, so alarms with ids 3 and 7
                // give "8"; every stored idalarm must parse as an int.
                alarm.put("idalarm", String.valueOf(model.alarms.stream().mapToInt(a -> Integer.parseInt(a.get("idalarm"))).max().orElse(0) + 1));
                // The form's gpssatelite value is copied under the gpsatelite key, the one that
                // Model.load writes on seeded alarms.
                alarm.put("gpsatelite", f.get("gpssatelite"));
                model.alarms.add(alarm);
                return "1";
            }
            case "savegeofencestatus":
                // Keyed "idcar/idgeofence"; each call replaces the previous value for that pair.
                model.geofenceStatus.put(f.get("idcar") + "/" + f.get("idgeofence"), f.get("innow"));
                return "1";
            case "cekmisscar":
                // Always acknowledged; nothing is checked or stored.
                return "1";
            case "loadreportdiagram":
                return Reports.diagram(period(car, f));
            case "loadreportdiagramspeed":
                return Reports.speed(car, period(car, f));
            case "loadreportdiagrammileage":
                return Reports.mileage(car, period(car, f));
            case "loadreportlist":
                // A tipe of "1" reports runs with PTO active; any other value reports runs with
                // the door open.
                return f.get("tipe").equals("1") ? segments(car, f, p -> p.pto == 1, "active") : segments(car, f, p -> p.door == 1, "open");
            case "loadreportengine":
                return segments(car, f, p -> p.acc.equals("On"), "on");
            case "loadreportpark":
                // When isTravel is "1", the rows cover every move and stop run with the km of each
                // trip; otherwise only the parked runs are returned.
                return "1".equals(f.get("isTravel")) ? Reports.segments(period(car, f), p -> p.speed > 0, null, true)
                        : segments(car, f, p -> Model.state(p).equals("Park"), "park");
            case "loadreportidle":
                return segments(car, f, p -> Model.state(p).equals("Static"), "idle");
            case "loadreportcommand":
                return model.commands.stream().filter(c -> c.get("idcar").equals(car.id) && within(c.get("tanggal"), f)).map(this::withCar).collect(Collectors.toList());
            default:
                return null;
        }
    }

    private List<Car> carsOf(String idcustomer) {
        // Vehicles stay in the model's list order.
        return model.cars.stream().filter(c -> c.idcustomer.equals(idcustomer)).collect(Collectors.toList());
    }

    private static boolean within(String tanggal, Map<String, String> f) {
        LocalDateTime t = Model.time(tanggal);
        // Both ends are inclusive, and all three times are parsed leniently, so bounds need not be
        // zero-padded.
        return !t.isBefore(Model.time(f.get("datetimeawal"))) && !t.isAfter(Model.time(f.get("datetimeakhir")));
    }

    private List<Point> period(Car car, Map<String, String> f) {
        // The fixes keep their stored time order, which Reports.segments and playback rely on.
        return model.history.get(car.id).stream().filter(p -> within(p.tanggal, f)).collect(Collectors.toList());
    }

    private List<Object> segments(Car car, Map<String, String> f, Predicate<Point> test, String status) {
        // Passing false gives ListReportGS rows of only the runs where the test holds, each tagged
        // with the given status.
        return Reports.segments(period(car, f), test, status, false);
    }

    /** A copy of an alarm, notice or command row with the vehicle's current plate, type, icon and SIM. */
    private Map<String, String> withCar(Map<String, String> source) {
        Car car = model.car(source.get("idcar"));
        // The stored row is copied, so the car fields added here never change the model;
        // idcustomer is taken from the vehicle's current owner.
        Map<String, String> row = new LinkedHashMap<>(source);
        row.put("idcustomer", car.idcustomer);
        row.put("nopol", car.nopol);
        row.put("jenis", car.jenis);
        row.put("icon", car.icon);
        row.put("simcard", car.simcard);
        return row;
    }

    /** One databases.Car row per geofence and assigned vehicle: status "0" when its latest fix is inside, else "1". */
    private List<Object> geofenceRows(String idcustomer) {
        List<Object> rows = new ArrayList<>();
        for (Geofence g : model.geofences) {
            // Geofences without a shape (bentuk) are skipped, as saveGeofence never stores those.
            if (!g.idcustomer.equals(idcustomer) || g.bentuk == null) continue;
            for (Car c : carsOf(idcustomer)) {
                // Vehicles are assigned through a "#"-separated imei list, so "111#222" matches
                // the cars with imei 111 or 222.
                if (!List.of(g.imei.split("#")).contains(c.imei)) continue;
                // Refreshes the stored position first, so the inside test uses the latest fix.
                model.update(c);
                rows.add(row("idcar", c.id, "idgeofence", g.idgeofence, "status", Reports.inside(g, c.lat, c.lng) ? "0" : "1", "tanggal", c.tanggal,
                        "nopol", c.nopol, "jenis", c.jenis, "address", g.nama, "lat", String.valueOf(c.lat), "lng", String.valueOf(c.lng),
                        "batery", c.batery, "charge", c.charge, "oil", c.oil, "sinyal", c.sinyal, "gps", c.gps, "gpslength", "0",
                        "gpssatelite", c.gpssatelite, "gpspositioned", "1", "alert", "1", "alertin", String.valueOf(g.alertin), "alertout", String.valueOf(g.alertout)));
            }
        }
        return rows;
    }

    private static String editCar(Car car, Map<String, String> f) {
        int speedlimit;
        try {
            // Both numbers are checked before any field is written, so a bad speed limit or
            // mileage leaves the vehicle unchanged; mileage is only checked and is stored as
            // trimmed text.
            speedlimit = Integer.parseInt(f.get("speedlimit").trim());
            Double.parseDouble(f.get("mileage"));
        } catch (NumberFormatException e) {
            return "Speed limit and mileage must be numbers";
        }
        car.nopol = f.get("nopol");
        car.jenis = f.get("typecar");
        car.stnk = f.get("stnk");
        car.kir = f.get("kir");
        car.odometer = f.get("mileage").trim();
        car.speedlimit = speedlimit;
        car.icon = f.get("icon");
        car.tempkir = Integer.parseInt(f.get("tempkir"));
        car.tempstnk = Integer.parseInt(f.get("tempstnk"));
        car.isAutoReset = f.get("autoreset");
        car.HariAutoReset = f.get("hariautoreset");
        return "Data updated";
    }

    /** Adds a geofence without an id, replaces the one with its id; one without an area (no bentuk) is left out. */
    private void saveGeofence(Geofence g) {
        // A geofence without bentuk is dropped, yet updgeofence still answers "1".
        if (g.bentuk == null) return;
        // Clearing posisi makes Reports.inside use the centre and radius for a circle.
        if (g.bentuk.equals("circle")) g.posisi = "";
        Geofence old = model.geofences.stream().filter(x -> x.idgeofence.equals(g.idgeofence)).findFirst().orElse(null);
        // A new geofence gets one more than the highest existing id, which requires every stored
        // id to parse as an int.
        if (old == null) g.idgeofence = String.valueOf(model.geofences.stream().mapToInt(x -> Integer.parseInt(x.idgeofence)).max().orElse(0) + 1);
        // An edit that omits the address keeps the old one; a new geofence gets "".
        if (g.address == null) g.address = old == null ? "" : old.address;
        if (g.imei == null) g.imei = "";
        // Replacing at the old index keeps the list order that loadgeofence returns.
        if (old == null) model.geofences.add(g);
        else model.geofences.set(model.geofences.indexOf(old), g);
    }
}
