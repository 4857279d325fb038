/*
 * Stand-in (not app code): the state of StubServer, the local replacement for the backend, the
 * geocoder and the directions service. It is read from the seed data file
 * (stubs/server/data/seed.json) and then changed only by the requests the server answers. Field
 * names are the JSON names of the app's network models, so Gson writes and reads them as they are.
 * Tests may read and change it; hold the lock of this object while the server runs.
 */
package com.dorlavan.smarttracker.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StubState {

    /** A driver's account; password, push token and device never leave the server. */
    public static class Account {
        public int id;
        public String login;
        public String password;
        public String phone;
        /** An id of the phone code list. */
        public int phone_code;
        public String name;
        public String surname;
        public String second_name;
        /** Base64 image or null. */
        public String avatar;
        public Integer add_phone_code;
        public String add_phone;
        public String push_token;
        public JsonObject payload;
    }

    public static class PhoneCode {
        public int id;
        public String code;
        public String country;
        public String country_lat;
        public int is_default;
        public String iso_code;
        /** Digits of a phone number without its code. */
        public int length;
    }

    public static class Client {
        public String org;
        public String manager;
        public String phone;
    }

    public static class ClientDetail {
        public String org;
        public String manager;
        public String phone;
        public int type;
    }

    public static class RouteDetail {
        public int route_detail_id;
        public String city;
        public String address;
        public String date;
        public String cargo_type;
        public String time_to;
        public String time_from;
        public int operation_type;
        public String loading_method;
        public String mass;
        public String volume;
        public String comment;
        public ClientDetail client_detail;
    }

    public static class Photo {
        public int id;
        /** Absolute, set by the server when it starts and on each upload or replacement. */
        public String url;
        /** 1 approved, 2 not approved, 3 on check. */
        public int status;
        public String comment;
        /** Image bytes; null for seeded photos, which the server draws. */
        public transient byte[] data;
        public transient int version = 1;
    }

    public static class PhotoType {
        public int id;
        public String type;
        public String comment;
        public List<Photo> route_photo;
    }

    public static class Order {
        public int id;
        /** The account that the order belongs to; not sent. */
        public int driver_id;
        public String num;
        public String route;
        public double lat_start;
        public double lng_start;
        public double lat_fin;
        public double lng_fin;
        public String loading_date;
        public String loading_time_from;
        public String loading_time_to;
        public String unloading_date;
        public String unloading_time_from;
        public String unloading_time_to;
        public String cargo_type;
        public String mass;
        public String volume;
        /** 1 new, 2 in progress, 3 refusal, 4 complete, 5 load. */
        public int status;
        public Client client;
        public List<RouteDetail> route_details;
        public List<PhotoType> photo;
    }

    public static class Notification {
        public int id;
        public int driver_id;
        public String message;
        /** yyyy-MM-dd HH:mm:ss */
        public String datetime;
        public int order_id;
        public int route_photo_id;
        public int route_photo_type_id;
        /** 1 unread, 2 read. */
        public int status_id;
    }

    /** A place the geocoder can name; lat and lon in degrees. */
    public static class Place {
        public String name;
        public String province;
        public String country;
        public String country_code;
        public double lat;
        public double lon;
    }

    public static class Sync {
        public long coordinates_period;
        public long sync_period;
    }

    /** A point received by the coordinates call. */
    public static class Coordinate {
        public int account_id;
        public double lat;
        public double lng;
        public String datetime;
        public String nearest_city;
    }

    public static class Feedback {
        /** Null when it came without a valid token. */
        public Integer account_id;
        public String message;
    }

    /** A verification code sent for a login, phone code id and phone. */
    public static class SentCode {
        public String code;
        public long sentAt;
        public int tries;
    }

    // Seeded
    public List<Account> accounts = new ArrayList<>();
    public List<PhoneCode> phone_codes = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Notification> notifications = new ArrayList<>();
    public List<Place> places = new ArrayList<>();
    public Sync sync = new Sync();

    // Made by requests
    /** token -> account id */
    public transient Map<String, Integer> tokens = new HashMap<>();
    /** phoneKey -> the live code */
    public transient Map<String, SentCode> codes = new HashMap<>();
    /** phoneKey -> send times, for the sending limit */
    public transient Map<String, List<Long>> sendTimes = new HashMap<>();
    /** phoneKeys whose code was verified and not yet used */
    public transient Set<String> verified = new HashSet<>();
    public transient List<Coordinate> coordinates = new ArrayList<>();
    public transient List<Feedback> feedback = new ArrayList<>();
    /** Every SMS text "sent", in order. */
    public transient List<String> sms = new ArrayList<>();
    public transient String lastSmsCode;

    public static StubState read(Path seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, StubState.class);
        }
    }

    /** The key of codes and verified phones; phone is compared by its digits only. */
    public static String phoneKey(String login, int phoneCodeId, String phone) {
        return login + "|" + phoneCodeId + "|" + digits(phone);
    }

    /** "(916) 123-45-67" -> "9161234567", as the app sends its masked field text. */
    public static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    public Account account(int id) {
        for (Account account : accounts) if (account.id == id) return account;
        return null;
    }

    public Account accountByLogin(String login) {
        for (Account account : accounts) if (account.login.equals(login)) return account;
        return null;
    }

    public PhoneCode phoneCode(int id) {
        for (PhoneCode phoneCode : phone_codes) if (phoneCode.id == id) return phoneCode;
        return null;
    }

    public Order order(int id) {
        for (Order order : orders) if (order.id == id) return order;
        return null;
    }

    public int nextPhotoId() {
        int max = 0;
        for (Order order : orders) {
            for (PhotoType type : order.photo) {
                if (type.route_photo == null) continue;
                for (Photo photo : type.route_photo) max = Math.max(max, photo.id);
            }
        }
        return max + 1;
    }

    public Photo photo(int id) {
        for (Order order : orders) {
            for (PhotoType type : order.photo) {
                if (type.route_photo == null) continue;
                for (Photo photo : type.route_photo) if (photo.id == id) return photo;
            }
        }
        return null;
    }
}
