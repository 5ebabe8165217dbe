/*
 * Repository for Address rows keyed by Long, listing every address with a given type and code.
 */
package ralbero.policy.product.repository.product;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.policy.product.model.address.Address;

public interface AddressDao extends JpaRepository<Address, Long> {

    List<Address> findByTypeAndCode(String type, String code);
}
