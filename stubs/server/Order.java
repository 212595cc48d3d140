// Stand-in for the app's API server: one order and its states.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Order {
    /** States, in the order an order moves through them. */
    static final int PENDING = 1, UNPAID = 2, PAID = 3, IN_USE = 4, RETURNED = 5, CANCELLED = 6, REJECTED = 7;
    static final String[] STATE_TEXT = {"", "待车主确认", "待支付", "待取车", "用车中", "已完成", "已取消", "已拒绝"};

    long id, car, renter, owner, start, end, created;
    int status = PENDING, serviceType, fuelType, couponAmount;
    int rent, insurance, serviceFee, deliverFee, paid;
    String couponId = "", cancelReason = "", rejectReason = "", adjustReason = "";
    /** Delivery to the renter (placing) and pick-up from the renter (taking): address and its part of deliverFee. */
    String placeAddress = "", takeAddress = "";
    int placeFee, takeFee;
    /** The renter's choices on the form: the car leaves the city, and the non-deductible cover (priced per day). */
    int outOfCity, nonDeductible, nonDeductibleFee;
    /** Extra charge the owner asked for after the trip (order.discuss), in yuan with fen; not in total(). */
    double adjust;
    /** A change asked by one side and not yet answered by the other. */
    long newStart = -1, newEnd = -1;
    long modifyBy;
    int newFuel = -1;
    /** A renter's cancel that names the owner: the penalty the owner is asked to take (-1 none). */
    int askPenalty = -1;
    Map<String, Object> renterReview, ownerReview;
    /** The NPS answer given after reviewing the order (recommend.us), -1 none. */
    int recommendScore = -1;
    /** Rescue offer for a refused or cancelled order: -1 not opened, 0 closed, else its end (ms). */
    long rescueUntil = -1;
    final List<Map<String, Object>> log = new ArrayList<>();

    int total() {
        return rent + insurance + nonDeductibleFee + serviceFee + deliverFee - couponAmount;
    }

    /** Holds the car's time: every state before the end except cancelled and rejected. */
    boolean holdsCar() {
        return status == PENDING || status == UNPAID || status == PAID || status == IN_USE;
    }

    String text() {
        return askPenalty >= 0 ? "取消待车主确认" : STATE_TEXT[status];
    }
}
