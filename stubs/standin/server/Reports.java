// Stand-in for the app's tracking server, which cannot be had here: playback, reports, geofence
// checks and images, all worked out from the state in Model.
package standin.server;

import standin.server.Model.Car;
import standin.server.Model.Geofence;
import standin.server.Model.Point;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

class Reports {
    static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    static double km(Point a, Point b) {
        return km(a.lat, a.lng, b.lat, b.lng);
    }

    private static String decimal(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    /** HistoriGS rows; the first fix of each stop carries the seconds until the vehicle moves again. */
    static List<Object> playback(Car car, List<Point> points) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            Point p = points.get(i);
            String parked = "";
            if (p.speed == 0 && (i == 0 || points.get(i - 1).speed > 0)) {
                int j = i;
                while (j < points.size() - 1 && points.get(j).speed == 0) j++;
                parked = String.valueOf(ChronoUnit.SECONDS.between(Model.time(p.tanggal), Model.time(points.get(j).tanggal)));
            }
            rows.add(row("idcar", car.id, "tanggal", p.tanggal, "lat", p.lat, "lng", p.lng, "speed", p.speed, "arah", p.arah,
                    "acc", p.acc, "parkingduration", parked, "jarak", i == 0 ? "0" : decimal(km(points.get(i - 1), p)),
                    "gpslength", 0, "gpssatelite", p.sat, "gpspositioned", 1, "gpsrealtime", 1, "alamat", "",
                    "tank", String.valueOf(p.fuel), "temp", String.valueOf(p.temp), "ADCVolt", String.valueOf(p.volt),
                    "ADCTemp", String.valueOf(p.temp), "ADCFuel", String.valueOf(p.fuel)));
        }
        return rows;
    }

    /**
     * Splits the fixes into runs where the test holds or not. A run lasts until the first fix of the
     * next one and ends where the vehicle then stands, or where it was last seen before driving off.
     * Gives ListReportGS rows of the runs where the test holds or, for travel, ListTravelGS rows of
     * all runs, with the distance of each trip from the fix before it to the fix after it.
     */
    static List<Object> segments(List<Point> points, Predicate<Point> test, String status, boolean travel) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0, j; i < points.size(); i = j) {
            boolean holds = test.test(points.get(i));
            for (j = i + 1; j < points.size() && test.test(points.get(j)) == holds; j++) ;
            double km = 0;
            for (int k = Math.max(i, 1); k < Math.min(j + 1, points.size()); k++) km += km(points.get(k - 1), points.get(k));
            Point a = points.get(i), b = points.get(Math.min(j, points.size() - 1)), end = b.speed == 0 ? b : points.get(j - 1);
            Map<String, Object> data = row("tanggalFrom", a.tanggal, "tanggalTo", b.tanggal, "status", travel ? (holds ? "move" : "stop") : status,
                    "latFrom", a.lat, "lngFrom", a.lng, "latTo", end.lat, "lngTo", end.lng);
            if (travel) rows.add(row("isMove", holds, "totalJarak", holds ? Math.round(km * 100) / 100.0 : 0, "data", data));
            else if (holds) rows.add(data);
        }
        return rows;
    }

    /** MobilGS rows of fuel, temperature and voltage per fix. */
    static List<Object> diagram(List<Point> points) {
        return points.stream().map(p -> row("tanggal", p.tanggal, "tank", p.fuel, "temp", String.valueOf(p.temp), "Volt", String.valueOf(p.volt)))
                .collect(Collectors.toList());
    }

    static List<Object> speed(Car car, List<Point> points) {
        return points.stream().map(p -> row("tanggal", p.tanggal, "intervals", p.tanggal.substring(11, 16), "speed", p.speed, "speedlimit", car.speedlimit))
                .collect(Collectors.toList());
    }

    /** One MobilGS row a day that has fixes, with the km driven into that day. */
    static List<Object> mileage(Car car, List<Point> points) {
        Map<String, Double> days = new LinkedHashMap<>();
        for (int i = 0; i < points.size(); i++) days.merge(points.get(i).tanggal.substring(0, 10), i == 0 ? 0 : km(points.get(i - 1), points.get(i)), Double::sum);
        List<Object> rows = new ArrayList<>();
        days.forEach((day, km) -> rows.add(row("tanggal", day, "jarak", decimal(km), "speedlimit", car.speedlimit)));
        return rows;
    }

    /** A polygon ("lat lng|lat lng|...") when posisi is given, as the app's maps draw it; else the circle. */
    static boolean inside(Geofence g, double lat, double lng) {
        if (g.posisi == null || g.posisi.isBlank()) return km(lat, lng, Double.parseDouble(g.lat), Double.parseDouble(g.lng)) * 1000 <= Double.parseDouble(g.radius);
        String[] corners = g.posisi.trim().split("\\|");
        boolean in = false;
        for (int i = 0, j = corners.length - 1; i < corners.length; j = i++) {
            String[] a = corners[i].trim().split("\\s+"), b = corners[j].trim().split("\\s+");
            double aLat = Double.parseDouble(a[0]), aLng = Double.parseDouble(a[1]), bLat = Double.parseDouble(b[0]), bLng = Double.parseDouble(b[1]);
            if ((aLat > lat) != (bLat > lat) && lng < (bLng - aLng) * (lat - aLat) / (bLat - aLat) + aLng) in = !in;
        }
        return in;
    }

    /** A solid square PNG of the colour. */
    static byte[] png(Color color, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
