// Stand-in for the app's tracking server, which cannot be had here: the state it keeps, loaded
// from seed.json beside it. Seed times are "<day offset from the start day> <time of day>".
package standin.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Model {
    static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter LENIENT = DateTimeFormatter.ofPattern("u-M-d H:m[:s]");
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};

    public static class Customer {
        public String idcustomer, username, password, nama, email, company, alamat, idfirebase, code;
    }

    /** A vehicle under MobilGS's field names; update() works out the position fields from its history. */
    public static class Car {
        public String id, idcustomer, nopol, jenis, imei, simcard, icon, guard, stnk, kir, paket, odometer;
        public String isAutoReset, HariAutoReset, tempatas, tempbawah, batery, sinyal, charge, oil;
        public int speedlimit, tempkir, tempstnk, isFuel, isTemp, isVolt;
        public String engine, status, tanggal, tanggalstatus, tanggalengine, tanggalbeat, gps, gpssatelite;
        public String door, pto, temp, Volt, strdirection, address;
        public double lat, lng, tank;
        public int speed, direction;
    }

    /** One fix of a vehicle: acc "On"/"Off", door and pto 1 when open/active, fuel %, temperature, volt. */
    public static class Point {
        public String tanggal, acc;
        public double lat, lng, fuel, temp, volt;
        public int speed, arah, door, pto, sat;
    }

    public static class Geofence {
        public String idgeofence, idcustomer, nama, posisi, radius, lat, lng, color, address, bentuk, imei;
        public boolean alertin, alertout;
    }

    public static class Poi {
        public String idpoi, idcustomer, nama, icon;
        public double lat, lng;
    }

    public static class Photo {
        public String idpicture, idcar, tanggal, camera, color;
    }

    public List<Customer> customers;
    public List<Car> cars;
    /** Fixes per car id, in time order. */
    public Map<String, List<Point>> history;
    public List<Geofence> geofences;
    /** Rows under AlarmGS's, NoticeGS's and CommandGS's field names (plus idcar). */
    public List<Map<String, String>> alarms, notices, commands;
    public List<Poi> pois;
    public List<Photo> photos;
    /** Image path (relative to the base URL) to its colour. */
    public Map<String, String> icons;
    /** "idcar/idgeofence" to innow ("1" inside, "0" outside), as savegeofencestatus last said. */
    public Map<String, String> geofenceStatus = new HashMap<>();

    static Model load() {
        try (Reader in = new InputStreamReader(Model.class.getResourceAsStream("/standin/server/seed.json"), StandardCharsets.UTF_8)) {
            Model m = new Gson().fromJson(in, Model.class);
            LocalDate day = LocalDate.now();
            m.history.values().forEach(points -> points.forEach(p -> p.tanggal = resolve(day, p.tanggal)));
            m.photos.forEach(p -> p.tanggal = resolve(day, p.tanggal));
            List<Map<String, String>> rows = new ArrayList<>(m.alarms);
            rows.addAll(m.notices);
            rows.addAll(m.commands);
            rows.forEach(r -> r.put("tanggal", resolve(day, r.get("tanggal"))));
            for (Map<String, String> a : m.alarms) {
                Car c = m.car(a.get("idcar"));
                Point p = m.history.get(c.id).stream().filter(x -> x.tanggal.compareTo(a.get("tanggal")) <= 0).reduce((x, y) -> y).orElseThrow();
                a.put("idcustomer", c.idcustomer);
                a.put("lat", String.valueOf(p.lat));
                a.put("lng", String.valueOf(p.lng));
                a.put("speed", String.valueOf(p.speed));
                a.put("arah", String.valueOf(p.arah));
                a.put("engine", p.acc);
                a.put("gpsatelite", String.valueOf(p.sat));
                a.put("batery", c.batery);
                a.put("charge", c.charge);
                a.put("oil", c.oil);
                a.put("sinyal", c.sinyal);
            }
            return m;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    private static String resolve(LocalDate day, String offsetAndTime) {
        String[] parts = offsetAndTime.split(" ");
        return day.plusDays(Integer.parseInt(parts[0])).atTime(LocalTime.parse(parts[1])).format(FORMAT);
    }

    /** Reads the app's date-times, whose day and time parts need not be zero-padded. */
    static LocalDateTime time(String text) {
        return LocalDateTime.parse(text.trim(), LENIENT);
    }

    public Customer customer(String idcustomer) {
        return customers.stream().filter(c -> c.idcustomer.equals(idcustomer)).findFirst().orElse(null);
    }

    public Car car(String id) {
        return cars.stream().filter(c -> c.id.equals(id)).findFirst().orElse(null);
    }

    /** The car with its latest fix, status (Move, Static, Park, or Miss after a day without fixes) and their start times. */
    Car update(Car c) {
        List<Point> h = history.get(c.id);
        Point p = h.get(h.size() - 1);
        c.lat = p.lat;
        c.lng = p.lng;
        c.speed = p.speed;
        c.direction = p.arah;
        c.strdirection = DIRECTIONS[(int) Math.round(p.arah / 45.0) % 8];
        c.tanggal = c.tanggalbeat = p.tanggal;
        c.engine = p.acc;
        c.door = p.door == 1 ? "Open" : "Closed";
        c.pto = p.pto == 1 ? "On" : "Off";
        c.tank = p.fuel;
        c.temp = String.valueOf(p.temp);
        c.Volt = String.valueOf(p.volt);
        c.gpssatelite = String.valueOf(p.sat);
        c.gps = p.sat >= 4 ? "Valid" : "Invalid";
        c.address = "";
        int i = h.size() - 1;
        while (i > 0 && state(h.get(i - 1)).equals(state(p))) i--;
        c.status = state(p);
        c.tanggalstatus = h.get(i).tanggal;
        if (time(p.tanggal).plusDays(1).isBefore(LocalDateTime.now())) {
            c.status = "Miss";
            c.tanggalstatus = p.tanggal;
        }
        for (i = h.size() - 1; i > 0 && h.get(i - 1).acc.equals(p.acc); ) i--;
        c.tanggalengine = h.get(i).tanggal;
        return c;
    }

    static String state(Point p) {
        return p.speed > 0 ? "Move" : "On".equals(p.acc) ? "Static" : "Park";
    }
}
